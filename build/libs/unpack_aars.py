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


# What Jetifier does for an app's Gradle build: a library built against the old support library gets
# its references to support classes rewritten to their AndroidX names (only refresh-layout-kernel needs it).
SUPPORT_TO_ANDROIDX = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]


def jetify(data):
    """Rewrites the UTF-8 constants of one class file (class names, descriptors, signatures)."""
    if b"android/support/" not in data and b"android.support." not in data:
        return data
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], "big")
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length].decode("utf-8", "surrogatepass")
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new).replace(old.replace("/", "."), new.replace("/", "."))
            raw = text.encode("utf-8", "surrogatepass")
            out += bytes([1]) + len(raw).to_bytes(2, "big") + raw
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 9: 5, 10: 5, 11: 5, 12: 5,
                    17: 5, 18: 5, 15: 4}[tag]
            out += data[pos:pos + size]
            pos += size
            if tag in (5, 6):
                i += 1
        i += 1
    return bytes(out) + data[pos:]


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
                f.write(jetify(z.read(name)) if name.endswith(".class") else z.read(name))
open(stamp, "w").close()
