#!/bin/bash
# Usage: aapt.sh <target-dir> [framework apk for aapt -I]
# Run by Maven in generate-sources:
# - target/src-main: src/main/java and stubs/ as symlinks, less the files named in build/not-yet/*.txt
# - the classes of every AAR on the class path (main AARs -> target/classes, test-only -> target/test-classes)
# - aapt v1 over the app's res and every AAR's res: R.java for the app and each AAR package,
#   and target/resources.ap_ (with src/main/assets) that Robolectric reads
set -euo pipefail
T=$1; B=$(dirname "$T")
FW=${2:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/aapt"

rm -rf "$T/src-main"; mkdir -p "$T/src-main"
cp -rs "$B/src/main/java/." "$T/src-main/"
[ -d "$B/stubs" ] && cp -rs "$B/stubs/." "$T/src-main/"
find "$T/src-main" -type l ! -name '*.kt' ! -name '*.java' -delete
if compgen -G "$B/build/not-yet/*.txt" > /dev/null; then
  grep -hv '^#' "$B"/build/not-yet/*.txt | cut -f1 | sed -n 's|^src/main/java/||p' | sed '/^$/d' \
    | (cd "$T/src-main" && xargs -r rm -f)
fi
echo "sources in the build: $(find "$T/src-main" -type l | wc -l)"

unjar() { # dir-of-aars dest
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}; [ "$d" -nt "$a" ] || { rm -rf "$d"; unzip -qo "$a" -d "$d"; }
  done
  for d in "$1"/*/; do
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null; done
  done; return 0
}
# classes of sources no longer in the build must not linger: start from the AAR classes alone
rm -rf "$T/classes"; mkdir -p "$T/classes"
unjar "$T/aars" "$T/classes"
[ -d "$T/aars-test" ] && unjar "$T/aars-test" "$T/test-classes"

S=(); P=()
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    P+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
EXTRA=$(IFS=:; echo "${P[*]}")
# AAR res is written for aapt2; make it acceptable to aapt v1 (idempotent)
java "$B/build/FixRes.java" "$T"/aars/*/res
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${S[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$T/generated-sources/aapt" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"
echo "aapt: ${#P[@]} library R packages"
