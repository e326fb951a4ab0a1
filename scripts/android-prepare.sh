#!/usr/bin/env bash
# Runs before compiling (pom.xml): puts the aars' classes on the classpath, compiles the resources
# with Debian's aapt into R classes and an apk, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aars/res

# The aars' code and jars: compile scope into classes, the test scope's own ones into test-classes.
extract() { # aar, destination
  local tmp; tmp=$(mktemp -d)
  unzip -qo "$1" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null || true
  done
  rm -rf "$tmp"
}
resdirs=()
packages=(com.belnofen.common)
for aar in $T/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  extract "$aar" $T/classes
  out=$T/aars/res/$name
  rm -rf "$out"; mkdir -p "$out"
  unzip -qo "$aar" 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$out" 2>/dev/null || true
  [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ] && resdirs+=(-S "$out/res")
  if [ -s "$out/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $T/aars/test/*.aar; do
  [ -e "$T/aars/main/$(basename "$aar")" ] || extract "$aar" $T/test-classes
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.belnofen.efaimaly
PROPS
