#!/usr/bin/env bash
# Build step (Maven, generate-sources): merges the unpacked AARs into the build.
# Their classes.jar and libs/*.jar go into target/classes (androidx.test's into
# target/test-classes); their resources, mended for Debian's aapt, are linked with
# src/main/res into target/resources.ap_ and R classes for the app and each library.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
# The AARs are unpacked, and their classes merged, once for each set of AARs.
if [ ! -f "$T/aars/.done" ] || [ -n "$(find "$T/aar-files" -newer "$T/aars/.done")" ]; then
    rm -rf "$T/aars"
    for file in "$T"/aar-files/*.aar; do
        aar=$T/aars/$(basename "$file" .aar)
        mkdir -p "$aar" && (cd "$aar" && jar xf "$file")
        dest=$T/classes
        case $aar in */monitor-*) dest=$T/test-classes ;; esac
        for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
            [ -f "$jar" ] && (cd "$dest" && jar xf "$jar" && rm -rf META-INF/MANIFEST.MF)
        done
    done
    touch "$T/aars/.done"
fi
res_args=() packages=()
for aar in "$T"/aars/*/; do
    name=$(basename "$aar")
    [ -d "$aar"res ] || continue
    cp -r "$aar"res "$T/aar-res/$name"
    find "$T/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name=#<item type="id" name=#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$T/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$T/aar-res/$name")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}"):com.bravorio.music.engine:com.bravorio.crash.engine
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    "${assets[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.bravorio.meta
PROPS
