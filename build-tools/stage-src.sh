#!/usr/bin/env bash
# Copies src/main/java into the staged source folder, leaving out the files on the waiting list
# (one path under src/main/java a line; blank lines and # comments ignored).
# usage: stage-src.sh <src/main/java> <waiting-list> <staged-dir>
set -euo pipefail
SRC=$1 LIST=$2 OUT=$3
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$SRC"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort > "$OUT.all"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$LIST" | sort -u > "$OUT.waiting"
comm -23 "$OUT.all" "$OUT.waiting" > "$OUT.files"
tar -cf - -T "$OUT.files" | tar -C "$OUT" -xf -
echo "stage-src: $(wc -l < "$OUT.files") of $(wc -l < "$OUT.all") source files staged"
