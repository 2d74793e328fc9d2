#!/usr/bin/env bash
# Run by Maven at generate-sources (see pom.xml). From the AARs that the dependency plugin copied to
# target/aar-files it:
#   1. puts each AAR's classes.jar and libs/*.jar into target/classes (via target/aar-classes) (Kotlin extension functions need
#      META-INF/*.kotlin_module, so only signatures and manifests are left out);
#   2. runs Debian's aapt over src/main/res and the libraries' res, making R.java for the app and for each
#      library package, and target/resources.ap_ for Robolectric;
#   3. copies src/main/java to target/build-src without the files listed in excluded-sources.txt, and adds
#      the SDK stand-ins in stubs/java;
#   4. writes com/android/tools/test_config.properties, which tells Robolectric where the resources are.
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

mkdir -p "$target/aar-classes" "$target/aar" "$target/test-classes/com/android/tools"
stamp="$target/aar/.unpacked"
if [ ! -f "$stamp" ] || [ -n "$(find "$target/aar-files" -newer "$stamp" -name '*.aar' | head -1)" ]; then
  for aar in "$target"/aar-files/*.aar; do
    name="$(basename "$aar" .aar)"
    dir="$target/aar/$name"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qq -o "$aar" -d "$dir" -x 'jni/*' 'lint.jar' 'proguard.txt'
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$target/aar-classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' \
        'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' 'module-info.class'
    done
    # aapt (v1) reads older resource syntax than the libraries ship; rewrite what it rejects.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' \
        -e 's#"@id/#"@+id/#g' \
        -e '/android:lStar/d'
    fi
  done
  touch "$stamp"
fi
# A fresh target/classes each build, so no class of a file now left out lingers from an earlier build.
rm -rf "$target/classes" && cp -r "$target/aar-classes" "$target/classes"

# R.java for the app and for every library package whose code reads its own R.
res_args=(-S "$base/src/main/res")
packages=()
for dir in "$target"/aar/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && packages+=("$pkg")
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
# Dagger's output from an earlier build would be compiled again beside the new one.
rm -rf "$target/generated-sources/annotations"
gen="$target/generated-sources/r"
rm -rf "$gen" && mkdir -p "$gen"
extra="$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets") \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

# aapt writes the whole table into every package's R; keep the app's and let the libraries' R classes
# inherit its nested classes, so the ids are the same and the sources stay small.
app_r="$gen/com/caldarel/android/R.java"
# Debian's framework-res has no android:lStar (API 31), so it is dropped from the libraries' res above;
# AndroidX core still reads ColorStateListItem_android_lStar: give it the index of the library's own lStar.
lstar="$(sed -n -E 's/.*int ColorStateListItem_lStar = ([0-9]+);/\1/p' "$app_r")"
sed -i -E "s/^(\s+)(public static final int ColorStateListItem_lStar = [0-9]+;)/\1\2\n\1public static final int ColorStateListItem_android_lStar = $lstar;/" "$app_r"
sed -i -E 's/^(\s+public static) final (class [a-z_]+)/\1 \2/' "$app_r"
types="$(sed -n -E 's/^\s+public static class ([a-z_]+) .*/\1/p' "$app_r")"
for pkg in "${packages[@]}"; do
  [ "$pkg" = com.caldarel.android ] && continue
  dir="$gen/${pkg//.//}"
  mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends com.caldarel.android.R.$t {}"; done
    echo "}"; } > "$dir/R.java"
done

# The sources that build: src/main/java less the list of files still left out.
src="$target/build-src"
rm -rf "$src" && cp -r "$base/src/main/java" "$src" && cp -r "$gen"/. "$src"/
sed -e '/^#/d' -e '/^\s*$/d' "$base/excluded-sources.txt" | while read -r file; do rm -f "$src/$file"; done
# Stand-ins for outside SDKs that are not served here (stubs/java, each file names what it stands in for).
[ -d "$base/stubs/java" ] && cp -r "$base/stubs/java"/. "$src"/

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.caldarel.android
EOF
