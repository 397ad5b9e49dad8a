#!/usr/bin/env bash
# Build step run by Maven (generate-sources): stages the sources that build-excludes.txt
# does not list, puts each AAR's classes on the class path, and links the app's resources
# with the AARs' through Debian's aapt, writing R and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP_PACKAGE=com.evsanor.chinapress.android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: src/main/java less build-excludes.txt
rm -rf "$T/staged"; mkdir -p "$T/staged"
cp -r src/main/java "$T/staged/java"
if [ -f build-excludes.txt ]; then
  { grep -v '^\s*\(#\|$\)' build-excludes.txt || true; } | while IFS= read -r f; do
    rm -f "$T/staged/java/${f#src/main/java/}"
  done
fi

# 2. AARs: classes and bundled jars onto the class paths (androidx.test's onto the tests')
mkdir -p "$T/classes" "$T/test-classes" "$T/aar/x"
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$T/aar/x/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  case "$name" in monitor-*|espresso-*) out="$T/test-classes";; *) out="$T/classes";; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/MANIFEST.MF'
  done
  # aapt v1 rejects <id name="x"/> in library values
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
  fi
  touch "$dir/.done"
done

# 3. Resources: app res first, then each AAR's, linked against framework-res
args=(); pkgs=()
[ -d src/main/res ] && args+=(-S src/main/res)
for dir in "$T"/aar/x/*/; do
  case "$dir" in *monitor-*|*espresso-*) continue;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
pkgs+=(com.evsanor.pressreader.android.publications com.appboy com.appboy.ui com.facebook.login)
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml "${args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" --custom-package "$APP_PACKAGE" \
  -F "$T/resources.ap_"

# 4. Robolectric reads the linked resources through test_config.properties
mkdir -p "$T/test-classes/com/android/tools"
{
  echo "android_resource_apk=$PWD/$T/resources.ap_"
  echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
  [ -d src/main/assets ] && echo "android_merged_assets=$PWD/src/main/assets"
  echo "android_custom_package=$APP_PACKAGE"
} > "$T/test-classes/com/android/tools/test_config.properties"
