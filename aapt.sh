#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources), after the AARs and the apklib are
# copied into target/aars: unpacks them, puts every AAR's classes where javac and the tests see them, and makes R for the app
# and every AAR, plus the resource apk that Robolectric reads. $1: the framework-res.apk to link against.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=(-S src/main/res)
pkgs=()
for lib in "$T"/aars/*.aar "$T"/aars/*.apklib; do
  rm -rf "${lib%.*}" && unzip -qo "$lib" -d "${lib%.*}"
done
for aar in "$T"/aars/*.aar; do
  aar=${aar%.aar}
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
[ -d "$T/aars/com.github.kevinsawicki.wishlist/res" ] && { res+=(-S "$T/aars/com.github.kevinsawicki.wishlist/res"); pkgs+=(com.github.kevinsawicki.wishlist); }
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I "$1" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=es.evtevan.app.corporativa
PROPS
