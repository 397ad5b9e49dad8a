#!/usr/bin/env bash
# Usage: tools/all-errors.sh [dir]  -- compiles ALL first-commit sources (ignoring build-excludes.txt)
# plus stubs/ and R, and writes every compiler error to <worktree>/target/all-errors/{kotlin,java}.txt
set -u
WT=$(cd "${1:-$(dirname "$0")/..}" && pwd); cd "$WT"
M=~/.m2/repository; K=$M/org/jetbrains/kotlin
mvn -o -q -B generate-sources >/dev/null 2>&1 || { echo "generate-sources failed"; exit 1; }
[ -f target/cp.txt ] || mvn -o -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null 2>&1
CP=$(tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | tr '\n' ':')$WT/target/aarclasses
# AAR classes only (not the app's own compiled classes)
if [ ! -d target/aarclasses ]; then
  mkdir -p target/aarclasses
  for d in target/aar/x/*/; do case "$d" in *monitor-*|*espresso-*) continue;; esac
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d target/aarclasses -x 'META-INF/MANIFEST.MF' 2>/dev/null; done; done
fi
OUT=target/all-errors; rm -rf $OUT; mkdir -p $OUT/k $OUT/j
STUBS=(); [ -d stubs ] && STUBS=(stubs)
KC=$K/kotlin-compiler/2.1.10/kotlin-compiler-2.1.10.jar:$K/kotlin-stdlib/2.1.10/kotlin-stdlib-2.1.10.jar:$K/kotlin-script-runtime/2.1.10/kotlin-script-runtime-2.1.10.jar:$K/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$M/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.7.3/kotlinx-coroutines-core-jvm-1.7.3.jar:$(ls $M/org/jetbrains/annotations/13.0/*.jar 2>/dev/null | head -1)
java -Xmx4g -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn -Xnullability-annotations=@android.annotation:warn -Xjvm-default=all-compatibility \
  -cp "$CP" -d $OUT/k src/main/java "${STUBS[@]}" target/generated-sources/r > $OUT/kotlin.txt 2>&1
find src/main/java "${STUBS[@]}" target/generated-sources/r -name '*.java' > $OUT/files.txt
javac -nowarn -d $OUT/j -cp "$CP:$OUT/k" -XDshould-stop.ifError=FLOW -Xmaxerrs 1000000 -encoding UTF-8 --release 17 @$OUT/files.txt > $OUT/java.txt 2>&1
echo "kotlin errors: $(grep -c 'error:' $OUT/kotlin.txt)  java errors: $(grep -c ': error:' $OUT/java.txt)  (files: $OUT/kotlin.txt $OUT/java.txt)"
