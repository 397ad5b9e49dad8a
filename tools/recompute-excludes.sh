#!/usr/bin/env bash
# Rebuilds build-excludes.txt from scratch: starts from an empty list and adds each file that fails
# a clean compile until the build is green. Usage: tools/recompute-excludes.sh [project dir]
cd "${1:-$(dirname "$0")/..}"
first=$(git rev-list --max-parents=0 HEAD | tail -1); LOG=$(mktemp); TMP=$(mktemp)
: > build-excludes.txt
for i in $(seq 1 40); do
  timeout 900 mvn -o -q -B clean compile > $LOG 2>&1 && { echo "clean after $i"; break; }
  new=$(grep -E "ERROR\].*target/staged/java/" $LOG | grep -oE "target/staged/java/[^:]+\.(kt|java)" | sed 's#target/staged/java/#src/main/java/#' | sort -u)
  if [ -z "$new" ]; then echo "no file errors at $i"; grep ERROR $LOG | head -20; exit 1; fi
  echo "$i: $(echo "$new" | wc -l)"
  { cat build-excludes.txt; echo "$new"; } | grep -v '^$' | sort -u > $TMP && mv $TMP build-excludes.txt
done
echo "excluded: $(wc -l < build-excludes.txt); not first-commit files excluded:"
git ls-tree -r --name-only $first src/main/java | sort > $TMP
comm -23 build-excludes.txt $TMP
