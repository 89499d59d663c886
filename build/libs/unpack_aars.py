"""Unpacks each AAR that maven-dependency-plugin copied to target/aar into a folder of its name (aapt in
build/app reads their res/ and manifests), and copies their classes (classes.jar and libs/*.jar) into this
module's output directory, which build/app has on its class path as the reactor artifact zaldador-libs."""
import os
import re
import sys
import zipfile


def aapt1_values(path):
    """Writes aapt2's value forms in the aapt1 forms that Debian's aapt reads: <id name=.../> becomes
    <item type="id" name=.../>, an attr named twice in one declare-styleable is kept once, and an
    android: attr in a declare-styleable drops the format that aapt1 takes for a second definition."""
    with open(path, encoding="utf-8") as f:
        text = f.read()
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def dedupe(m):
        seen = set()
        def keep(a):
            if a.group(1) in seen:
                return ""
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'\s*<attr name="([^"]+)"\s*/>', keep, m.group(0))
    text = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe, text, flags=re.S)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)

def aapt1_layout(path):
    """aapt1 takes @id/x only for an id it has already met; aapt2 takes it for an id declared anywhere.
    Written as @+id/x, it names the same id in both."""
    with open(path, encoding="utf-8") as f:
        text = f.read()
    with open(path, "w", encoding="utf-8") as f:
        f.write(text.replace('="@id/', '="@+id/'))


aar_dir, out = sys.argv[1], sys.argv[2]
stamp = os.path.join(out, ".joined")
aars = sorted(f for f in os.listdir(aar_dir) if f.endswith(".aar"))
if os.path.isfile(stamp) and all(os.path.getmtime(os.path.join(aar_dir, a)) <= os.path.getmtime(stamp) for a in aars):
    sys.exit(0)
jars = []
for a in aars:
    folder = os.path.join(aar_dir, a[:-4])
    with zipfile.ZipFile(os.path.join(aar_dir, a)) as z:
        z.extractall(folder)
    res = os.path.join(folder, "res")
    for d in os.listdir(res) if os.path.isdir(res) else []:
        for x in os.listdir(os.path.join(res, d)):
            if d.startswith("values"):
                aapt1_values(os.path.join(res, d, x))
            elif d.startswith("layout") and x.endswith(".xml"):
                aapt1_layout(os.path.join(res, d, x))
    if os.path.isfile(os.path.join(folder, "classes.jar")):
        jars.append(os.path.join(folder, "classes.jar"))
    libs = os.path.join(folder, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
for j in jars:
    with zipfile.ZipFile(j) as z:
        for e in z.infolist():
            name = e.filename
            # the project has its own copy of BRVAH's BaseItemProvider in src/main/java
            if name.startswith("com/chad/library/adapter/base/provider/BaseItemProvider"):
                continue
            if e.is_dir() or name == "META-INF/MANIFEST.MF" or name.endswith((".SF", ".RSA", ".DSA")):
                continue
            dest = os.path.join(out, name)
            if os.path.exists(dest):
                continue
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, "wb") as f:
                f.write(z.read(name))
open(stamp, "w").close()
