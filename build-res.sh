#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aar, puts their classes into the
# main or test output, and runs Debian's aapt over the app's and the AARs' resources: it writes R
# (one class per AAR package too) and the resource apk, with the assets, that Robolectric reads.
set -e
cd "$(dirname "$0")"
t=$PWD/target
res=()
pkgs=()
for scope in main test; do
    out=$t/classes
    [ $scope = test ] && out=$t/test-classes
    mkdir -p "$out"
    for aar in "$t"/aar/$scope/*.aar; do
        [ -f "$aar" ] || continue
        dir=${aar%.aar}
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then (cd "$out" && jar xf "$jar"); fi
        done
        if [ $scope = main ] && [ -d "$dir/res" ]; then
            res+=(-S "$dir/res")
            pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
        fi
    done
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=app.corner.videotomp3
END
