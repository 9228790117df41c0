#!/usr/bin/env bash
# Unpacks each AAR in $1/aar-files into $1/aars/<name>/ and puts its classes.jar and libs/*.jar into $1/classes.
set -euo pipefail
target=$1
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  [ "$aar" -nt "$dir" ] || continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
done
rm -rf "$target/classes/META-INF/versions" "$target/classes/module-info.class"
