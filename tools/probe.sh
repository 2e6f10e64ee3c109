#!/usr/bin/env bash
# Developer aid: compiles every source, excluded from the build or not, and lists javac's errors
# per file (what a file still lacks). Usage: tools/probe.sh [build dir]; errors in <dir>/probe-errors.txt
set -u
T=${1:-target}
mvn -q -B generate-sources dependency:build-classpath -Dbuild.dir="$T" -Dmdep.outputFile="$T/cp.txt" >/dev/null || exit 1
find src/main/java stubs/java "$T/generated-sources/r" -name '*.java' > "$T/probe-files.txt"
rm -rf "$T/probe"; mkdir -p "$T/probe"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d "$T/probe" -proc:none \
    -cp "$T/classes:$(cat "$T/cp.txt")" @"$T/probe-files.txt" 2> "$T/probe-errors.txt"
grep -E '\.java:[0-9]+: error' "$T/probe-errors.txt" | sed -E 's/:[0-9]+: error.*//' | sort | uniq -c | sort -rn
