#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied into
# target/aars, puts their classes into target/classes (first on every class path), and has
# Debian's aapt make R for the app and for each library package from the manifest and res.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
out=$target/generated-sources/r
unpacked=$target/aar-unpacked
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes" "$out" "$unpacked"
res_args=() packages=()
while IFS= read -r aar; do
    rel=${aar#"$target/aars/"}
    dir=$unpacked/${rel//\//_}
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done < <(find "$target/aars" -name '*.aar' | sort)
rm -rf "$target/classes/META-INF"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I "$framework" -J "$out" -F "$target/resources.ap_" --extra-packages "$extra"
# The project holds its own com.dw.cqbbj.Manifest; aapt's copy stays out of the compile.
rm -f "$out/com/dw/cqbbj/Manifest.java"
