#!/usr/bin/env python3
"""Links the app's resources with Debian's aapt and writes the R classes and Robolectric's config.

1. Copies each AAR's res/ into target/res-fixed/<aar>/res, rewritten for aapt v1 (API 29): <id> tags,
   <macro>s, format on android: attrs, fraction dimens, attrs unknown to framework-res, forward @+id refs,
   and res dirs for API > 29 dropped.
2. One aapt link: app res first, then the libraries' res, -I framework-res.apk, into target/resources.ap_.
3. R.java for the app's package (every symbol) and for each library package (its own R.txt names).
4. target/test-classes/com/android/tools/test_config.properties for Robolectric.
Usage: android_res.py <repo root> <app target dir> <android-libs target dir> <R package>[:<other R package>...]
"""
import os, re, shutil, subprocess, sys

root, target, libs, rpkgs = sys.argv[1:5]
rpkg = rpkgs.split(":")[0]
FW = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
fixed = os.path.join(target, "res-fixed")
shutil.rmtree(fixed, ignore_errors=True)
aars_dir = os.path.join(libs, "aars")
aars = sorted(a for a in os.listdir(aars_dir) if os.path.isdir(os.path.join(aars_dir, a, "res")))

fw_attrs = set(re.findall(r"android:attr/(\w+)", subprocess.run(
    ["aapt", "dump", "resources", FW], capture_output=True, text=True).stdout))

macros, ids, unknown = {}, set(), set()
for a in aars:
    for dirpath, _, names in os.walk(os.path.join(aars_dir, a, "res")):
        for n in names:
            if not n.endswith(".xml"):
                continue
            text = open(os.path.join(dirpath, n), encoding="utf-8").read()
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
            if os.path.basename(dirpath).startswith("layout"):
                ids.update(re.findall(r'@\+id/(\w+)', text))
            unknown.update(x for x in re.findall(r'android:(\w+)', text) if x not in fw_attrs)


def api_too_new(d):
    m = re.search(r"-v(\d+)$", d)
    return m and int(m.group(1)) > 29


def fix(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', "", text)
    for _ in range(3):
        text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r"<attr \1", text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    for x in unknown:
        text = re.sub(r'<attr name="android:%s"\s*/>' % x, '<attr name="android_%s"/>' % x, text)
        text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % x, "", text)
        text = re.sub(r'\s+android:%s="[^"]*"' % x, "", text)
    return text


sources = []
for a in aars:
    src = os.path.join(aars_dir, a, "res")
    dst = os.path.join(fixed, a, "res")
    for d in os.listdir(src):
        if api_too_new(d):
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for n in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, n), os.path.join(dst, d, n)
            if n.endswith(".xml"):
                open(t, "w", encoding="utf-8").write(fix(open(s, encoding="utf-8").read()))
            else:
                shutil.copy(s, t)
    if os.path.isdir(dst):
        sources.append(dst)
gen = os.path.join(fixed, "_generated", "res", "values")
os.makedirs(gen)
with open(os.path.join(gen, "generated.xml"), "w") as f:
    f.write("<resources>\n")
    f.writelines('<item type="id" name="%s"/>\n' % i for i in sorted(ids))
    f.writelines('<attr name="android_%s" format="float"/>\n' % x for x in sorted(unknown))
    f.write("</resources>\n")
sources.append(os.path.dirname(gen))

out = os.path.join(target, "aapt-out")
shutil.rmtree(out, ignore_errors=True)
os.makedirs(out)
cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-crunch", "--no-version-vectors", "-m", "-J", out,
       "--output-text-symbols", out, "-M", manifest, "-S", os.path.join(root, "src/main/res")]
for s in sources:
    cmd += ["-S", s]
cmd += ["-I", FW, "-F", os.path.join(target, "resources.ap_")]
if os.path.isdir(os.path.join(root, "src/main/assets")):
    cmd += ["-A", os.path.join(root, "src/main/assets")]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode:
    sys.exit("aapt failed:\n" + r.stderr)

table = {}  # (type, name) -> (kind, value)
for line in open(os.path.join(out, "R.txt")):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    table[(typ, name)] = (kind, value)


def write_r(pkg, names):
    types = {}
    for typ, name in names:
        types.setdefault(typ, []).append(name)
    d = os.path.join(target, "generated-sources", "r", *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % pkg)
        for typ in sorted(types):
            f.write("  public static final class %s {\n" % typ)
            for name in sorted(types[typ]):
                kind, value = table.get((typ, name), (None, None))
                if kind is None:
                    kind, value = ("int[]", "{ }") if typ == "styleable" and "_" not in name else ("int", "0")
                f.write("    public static final %s %s = %s;\n" % (kind, name, value))
            f.write("  }\n")
        f.write("}\n")


shutil.rmtree(os.path.join(target, "generated-sources", "r"), ignore_errors=True)
for p in rpkgs.split(":"):  # the app's R package, then other packages whose R the code imports
    write_r(p, table.keys())
for a in aars:
    rtxt = os.path.join(aars_dir, a, "R.txt")
    if not os.path.exists(rtxt) or not os.path.getsize(rtxt):
        continue
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(aars_dir, a, "AndroidManifest.xml")).read()).group(1)
    names = [tuple(l.split(" ", 3)[1:3]) for l in open(rtxt) if l.strip()]
    write_r(pkg, names)

cfg = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
            % (os.path.abspath(os.path.join(target, "resources.ap_")), os.path.abspath(manifest), rpkg))
