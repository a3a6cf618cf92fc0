#!/usr/bin/env bash
# Runs inside `mvn` (exec-maven-plugin, phase generate-sources), after maven-dependency-plugin has copied
# every AAR to target/aar-files/.
#  0. sources      -> target/selected-sources: src/main/java less the files in build-tools/excluded-sources.txt
#  1. unpack AARs  -> target/aars/<groupId>.<artifactId>-<version>/{classes.jar,libs,res,R.txt,AndroidManifest.xml}
#  2. AAR classes  -> unzipped into target/classes (so kotlinc, javac and surefire see them)
#  3. resources    -> Debian aapt against Debian's framework-res.apk (API 29): R.java for the app and every
#                     AAR package, and target/resources.ap_
#  4. Robolectric  -> target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASE=$(cd "$1" && pwd)
T=$BASE/target
AARS=$T/aars
HERE=$(cd "$(dirname "$0")" && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
shopt -s nullglob

# 0. the sources that build: every file of src/main/java but those the list leaves out (first word of a line)
SEL=$T/selected-sources
rm -rf "$SEL"; mkdir -p "$SEL"
python3 - "$BASE" "$SEL" <<'PY'
import os, sys
base, sel = sys.argv[1], sys.argv[2]
src = os.path.join(base, 'src/main/java')
out = set()
for line in open(os.path.join(base, 'build-tools/excluded-sources.txt'), encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        out.add(line.split()[0])
for root, _, names in os.walk(src):
    for n in names:
        rel = os.path.relpath(os.path.join(root, n), src)
        if rel in out or not n.endswith(('.kt', '.java')):
            continue
        d = os.path.join(sel, os.path.dirname(rel))
        os.makedirs(d, exist_ok=True)
        os.symlink(os.path.join(root, n), os.path.join(d, n))
PY

# 1. unpack (only what changed) and make the res folders digestible for aapt v1 and the API 29 framework
STAMP=$AARS/.stamp
PRINT="api29 $(cd "$T/aar-files" && ls | sort | md5sum)"
if [ ! -f "$STAMP" ] || [ "$(cat "$STAMP")" != "$PRINT" ]; then
  rm -rf "$AARS"; mkdir -p "$AARS"
  for a in "$T"/aar-files/*.aar; do
    d=$AARS/$(basename "$a" .aar); mkdir -p "$d"
    unzip -qo "$a" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || [ $? -eq 11 ]
  done
  RESDIRS=("$AARS"/*/res)
  aapt dump resources "$FRAMEWORK" 2>/dev/null \
    | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$T/framework-attrs.txt"
  python3 "$HERE/aapt1-compat.py" --framework-attrs "$T/framework-attrs.txt" "${RESDIRS[@]}"
  echo "$PRINT" > "$STAMP"
fi

# 2. classes: every classes.jar (+ libs/*.jar) unzipped into target/classes (Maven resolves all scopes before
#    the first mojo of a module runs, so a system-scope jar made during the build cannot work)
if [ ! -f "$T/classes/.aar-stamp" ] || [ "$STAMP" -nt "$T/classes/.aar-stamp" ]; then
  mkdir -p "$T/classes"
  for j in "$AARS"/*/classes.jar "$AARS"/*/libs/*.jar; do
    unzip -qo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
  done
  touch "$T/classes/.aar-stamp"
fi

# 3. resources (the app's res first = highest priority, then each AAR's res as overlay)
RES=(-S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && RES+=(-A "$BASE/src/main/assets")
for d in "$AARS"/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
done
GEN=$T/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" \
  -I "$FRAMEWORK" -J "$GEN" \
  --output-text-symbols "$T" -F "$T/resources.ap_"
# one R per AAR package with only that AAR's symbols
python3 "$HERE/gen-lib-r.py" "$T/R.txt" "$GEN" "$AARS"/*/

# 4. Robolectric binary-resources config
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
PROPS
echo "android-prebuild: $(find "$SEL" -type l | wc -l) sources selected"
