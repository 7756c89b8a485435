#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unpacks the AARs that Maven copied to target/aar/,
# puts their classes on the class paths, and runs Debian's aapt over the app's and the libraries'
# resources, writing R for each package and target/resources.ap_, which Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-x generated-sources/r
mkdir -p aar-x classes test-classes generated-sources/r
res=() packages=()
for scope in main test; do
    for aar in aar/$scope/*.aar; do
        dir=aar-x/$(basename "$aar" .aar)
        [ -e "$aar" ] && [ ! -d "$dir" ] || continue # a main AAR is not unpacked again for the tests
        unzip -qo "$aar" -d "$dir"
        classes=classes; [ $scope = main ] || classes=test-classes
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ ! -e "$jar" ] || unzip -qo "$jar" -d $classes
        done
        [ $scope = main ] && [ -d "$dir/res" ] || continue
        # aapt v1 takes no <id name="x"/> in values.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$dir/res")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    done
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
