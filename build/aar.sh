#!/usr/bin/env bash
# usage: aar.sh <target-dir> <src/main dir> [framework-res.apk]
# Unpacks the AARs' classes into target/classes, links their res/ and the app's (the app's last, so it wins)
# with aapt2 into target/resources.ap_ (the apk Robolectric loads), keeping the ids of src/main/stable-ids.txt,
# and writes the R classes: the app's (also under the project's other packages) and each AAR's.
set -euo pipefail
T=$1 MAIN_SRC=$2 FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$MAIN_SRC/AndroidManifest.xml RES=$MAIN_SRC/res ASSETS=$MAIN_SRC/assets
# packages of this project (and its stand-ins) that read the app's R under their own name
OWN_PACKAGES="com.elrino.firstopen com.ads.control com.zomato.photofilters"
HERE=$(cd "$(dirname "$0")" && pwd)
MAIN=$T/aar-files/main TEST=$T/aar-files/test
OUT=$T/aars GEN=$T/generated-sources/aapt CLASSES=$T/classes FLAT=$T/aapt/flat
stamp=$(ls "$MAIN" "$TEST" 2>/dev/null | md5sum)
[ "$(cat "$T/aars.stamp" 2>/dev/null)" = "$stamp" ] || rm -rf "$CLASSES"
echo "$stamp" > "$T/aars.stamp"
rm -rf "$OUT" "$GEN" "$T/aapt"; mkdir -p "$OUT" "$GEN" "$CLASSES" "$FLAT"
manifest_pkg() { tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'; }
res_args=(); libs=()
for aar in "$MAIN"/*.aar "$TEST"/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar); d=$OUT/$name
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES"; done
  case $aar in "$TEST"/*) continue;; esac          # test AARs: classes only
  [ -s "$d/R.txt" ] && libs+=("$d")
  [ -d "$d/res" ] || continue
  aapt2 compile --dir "$d/res" -o "$FLAT/$name.zip"
  res_args+=(-R "$FLAT/$name.zip")
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"
rm -rf "$T/aar-files"   # copy-dependencies never deletes: let it copy afresh next build
mkdir -p "$RES"
aapt2 compile --dir "$RES" -o "$FLAT/app.zip"
assets=(); [ -d "$ASSETS" ] && assets=(-A "$ASSETS")
stable=(); [ -f "$MAIN_SRC/stable-ids.txt" ] && stable=(--stable-ids "$MAIN_SRC/stable-ids.txt")
aapt2 link -I "$FRAMEWORK" --manifest "$MANIFEST" "${assets[@]}" --auto-add-overlay \
  "${res_args[@]}" -R "$FLAT/app.zip" "${stable[@]}" \
  --java "$GEN" --output-text-symbols "$T/aapt/R.txt" --emit-ids "$T/aapt/ids.txt" -o "$T/resources.ap_"
app=$(manifest_pkg "$MANIFEST")
for p in $OWN_PACKAGES; do
  mkdir -p "$GEN/${p//.//}"
  sed "s/^package $app;/package $p;/" "$GEN/${app//.//}/R.java" > "$GEN/${p//.//}/R.java"
done
# each AAR package gets the symbols of its own R.txt, with the values aapt2 gave them (as AGP does)
declare -A lib_rtxt
for d in "${libs[@]}"; do p=$(manifest_pkg "$d/AndroidManifest.xml"); lib_rtxt[$p]+=" $d/R.txt"; done
for p in "${!lib_rtxt[@]}"; do
  [ "$p" = "$app" ] && continue
  mkdir -p "$GEN/${p//.//}"
  cat ${lib_rtxt[$p]} | awk -v pkg="$p" -f "$HERE/r-java.awk" "$T/aapt/R.txt" - > "$GEN/${p//.//}/R.java"
done
echo "aar.sh: $(( ${#res_args[@]} / 2 )) AAR res dirs linked, $(( ${#lib_rtxt[@]} + 1 )) R classes written"
