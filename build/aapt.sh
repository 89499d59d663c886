#!/usr/bin/env bash
# Run by Maven (build/app, generate-sources). Debian's aapt links src/main/res with the res/ of the AARs
# that build/libs unpacked: R.java for the app and each library package, and the resource package that
# Robolectric loads; then Robolectric's test_config.properties, which points it at that package.
set -euo pipefail
target=$1; aar_dir=$2; framework=$3
base=$(cd "$(dirname "$0")/.." && pwd)

res_args=(-S "$base/src/main/res")
packages=()
for d in "$aar_dir"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    packages+=("$pkg")
  elif [ -s "$d/R.txt" ]; then
    packages+=("$pkg")
  fi
done
# packages of stand-ins (stubs/java) whose R the project's code names
while read -r pkg; do [ -n "$pkg" ] && packages+=("$pkg"); done < "$base/build/r-packages.txt"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.galrodex.zaldador' | paste -sd: -)

gen="$target/generated-sources/r"
apk="$target/resources.ap_"
# Nothing to do when no resource, manifest or package list changed since the last link; R.java is only
# rewritten where it changed, so javac does not compile the R classes again for nothing.
if [ -f "$apk" ] && [ -d "$gen" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" \
    "$base/build/r-packages.txt" "$aar_dir" -newer "$apk" -print -quit)" ]; then
  relinked=0
else
  relinked=1
fi
out="$target/generated-sources/r-new"
rm -rf "$out"; mkdir -p "$out"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
[ "$relinked" = 1 ] && aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$out" --extra-packages "$extra" -F "$apk"
# aapt1 has no navigation resource type: the navigation graphs live in res/xml (the navigation library
# reads a graph with Resources.getXml), and R gets the navigation class that aapt2 would have written,
# naming the same resources.
[ "$relinked" = 1 ] && python3 - "$out" "$gen" "$base/src/main/res/xml" <<'PY'
import filecmp, os, re, shutil, sys
out, gen, folder = sys.argv[1], sys.argv[2], sys.argv[3]
path = os.path.join(out, "com/galrodex/zaldador/R.java")
text = open(path).read()
graphs = [f for f in sorted(os.listdir(folder)) if "<navigation" in open(os.path.join(folder, f)).read()]
if graphs:
    xml = text[text.index("public static final class xml {"):]
    fields = []
    for f in graphs:
        name = f[:-4]
        value = re.search(r"public static final int %s=(0x[0-9a-f]+);" % name, xml).group(1)
        fields.append("        public static final int %s=%s;\n" % (name, value))
    text = text[:text.rindex("}")] + "    public static final class navigation {\n" + "".join(fields) + "    }\n}\n"
    open(path, "w").write(text)
# keep the R files that did not change as they were
for root, _, files in os.walk(out):
    for f in files:
        new = os.path.join(root, f)
        old = os.path.join(gen, os.path.relpath(new, out))
        if not (os.path.exists(old) and filecmp.cmp(new, old, shallow=False)):
            os.makedirs(os.path.dirname(old), exist_ok=True)
            shutil.copyfile(new, old)
PY
rm -rf "$out"

conf="$target/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.galrodex.zaldador
PROPS
