#!/bin/bash
# Lays out the sources that the build compiles: every file under SRC (hard links, so it is quick),
# less the files that build/out-of-build.txt lists (one path a line relative to SRC, then a tab and
# the reason; lines starting with # are comments). With ALL=true every file is compiled, for the
# whole error list, but for those whose reason starts with "always out" (a second copy of a class).
# CLASSES, the compile's output folder, is emptied too: classes of files that have since left the
# build would otherwise stay on the class path.
#   select-sources.sh SRC LIST DEST CLASSES [ALL]
set -euo pipefail
SRC=$1 LIST=$2 DEST=$3 CLASSES=$4 ALL=${5:-false}
rm -rf "$DEST" "$CLASSES"; mkdir -p "$DEST"
cp -al "$SRC/." "$DEST/"
n=0
while IFS=$'\t' read -r path reason; do
  [ -z "$path" ] || [ "${path:0:1}" = "#" ] && continue
  if [ "$ALL" = "true" ] && [ "${reason#always out}" = "$reason" ]; then continue; fi
  rm -f "$DEST/$path"; n=$((n+1))
done < "$LIST"
echo "select-sources: $(find "$DEST" -type f \( -name '*.kt' -o -name '*.java' \) | wc -l) files compiled, $n left out"
