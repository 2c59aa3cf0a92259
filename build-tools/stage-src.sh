#!/usr/bin/env bash
# Copies src/main/java and stubs/java into the staged source folder, leaving out the files on the
# waiting list (one path a line, relative to src/main/java or stubs/java; blank lines and
# # comments ignored).
# usage: stage-src.sh <waiting-list> <staged-dir> <source-dir>...
set -euo pipefail
LIST=$1 OUT=$2; shift 2
rm -rf "$OUT"; mkdir -p "$OUT"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$LIST" | sort -u > "$OUT.waiting"
total=0 staged=0
for SRC in "$@"; do
  [ -d "$SRC" ] || continue
  (cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$OUT.all"
  comm -23 "$OUT.all" "$OUT.waiting" > "$OUT.files"
  (cd "$SRC" && tar -cf - -T "$OUT.files") | tar -C "$OUT" -xf -
  total=$((total + $(wc -l < "$OUT.all"))) staged=$((staged + $(wc -l < "$OUT.files")))
done
echo "stage-src: $staged of $total source files staged"
