#!/usr/bin/env bash
# usage: stage.sh <project-dir> <staged-dir>
# Stages the sources that compile: src/main/java less the paths in build/excluded-sources.txt
# (one path a line, relative to the project; '#' starts a comment), as hard links.
set -euo pipefail
P=$1 OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cp -al "$P/src/main/java/." "$OUT/"
n=0
while IFS= read -r line; do
  line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
  [ -n "$line" ] || continue
  f=$OUT/${line#src/main/java/}
  if [ -e "$f" ]; then rm -f "$f"; n=$((n+1)); else echo "stage.sh: not in src/main/java: $line" >&2; fi
done < "$P/build/excluded-sources.txt"
echo "stage.sh: $(find "$OUT" -type f \( -name '*.java' -o -name '*.kt' \) | wc -l) sources staged, $n kept out"
