#!/usr/bin/env bash
# Called by pom.xml in generate-sources. Unpacks the AARs that Maven copied to target/aars
# (classes onto the class path), compiles the app's and the libraries' resources with aapt,
# and writes the app's R and one R per library package.
set -euo pipefail
FRAMEWORK_RES="$1"
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/res

libres=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt v1 fix-ups: the short <id name=""/> form, format= on android: attrs in a styleable,
    # and forward @id references outside values/.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    dest=$T/classes
    case $name in monitor-*|espresso-*) dest=$T/test-classes;; esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $dest
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $dest; done
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && libres+=(-S "$dir/res")
done

aapt package -f --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" \
  -I "$FRAMEWORK_RES" -F $T/res/resources.ap_ \
  -J $T/res --output-text-symbols $T/res
# This aapt writes R.java without its package folders.
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
mkdir -p $T/generated-sources/r/${app//.//}
mv $T/res/R.java $T/generated-sources/r/${app//.//}/R.java

# One R per library package: that library's symbols, with the values aapt gave them.
for dir in $T/aar/*/; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  echo "$pkg $dir"
done | sort | awk '{d[$1]=d[$1] " " $2 "R.txt"} END {for (p in d) print p d[p]}' |
while read -r pkg files; do
  out=$T/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; kind[$2 " " $3] = $1; next }
    { k = $2 " " $3; if (k in val && !(k in seen)) { seen[k] = 1; n[$2]++; s[$2] = s[$2] "    public static " kind[k] " " $3 " = " val[k] ";\n" } }
    END {
      print "package " pkg ";\npublic final class R {"
      for (t in s) print "  public static final class " t " {\n" s[t] "  }"
      print "}"
    }' $T/res/R.txt $files > "$out"
done
