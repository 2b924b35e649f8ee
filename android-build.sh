#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml): unpacks the AARs that maven-dependency-plugin
# listed, puts their classes on the class path, makes R and the resource apk with aapt, and writes
# the config Robolectric reads. Usage: android-build.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")"
framework=$1
out=target
rm -rf "$out/aars" "$out/generated-sources/r"
mkdir -p "$out/aars" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

res_dirs=(-S src/main/res)
packages=()
unpack() { # $1: list file written by build-classpath, $2: where its classes go
    local aar dir
    IFS=: read -r -a aars < "$1" || true
    for aar in "${aars[@]}"; do
        [ -n "$aar" ] || continue
        dir="$out/aars/$(basename "$aar" .aar)"
        unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            unzip -q -o "$dir/classes.jar" -d "$2"
        fi
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            res_dirs+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
}
unpack "$out/aars-main.txt" "$out/classes"
unpack "$out/aars-test.txt" "$out/test-classes"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    "${res_dirs[@]}" --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/app-resources.apk"

root=$(pwd)
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$out/app-resources.apk
android_custom_package=pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies
EOF
