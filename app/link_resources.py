"""Links the app's resources with aapt, as the Android build would: src/main/res and src/main/AndroidManifest.xml
together with the res/ of every AAR that libs/ unpacked. Writes the R classes of com.app.appmanager, of
com.app.extension (the helper library) and of each library package into BUILD/generated-sources/r, the
resource APK into BUILD/resources.ap_, and com/android/tools/test_config.properties, through which
Robolectric loads that APK, into BUILD/test-classes.

Debian's aapt (v1) takes the AARs' value files only after five textual rewrites of copies (their aapt2
forms): <id name=../> items, format= on android: attrs, <macro> values inlined, forward @id/ references
in layouts, and percentage dimens. Android 14's resource table (android-all-14.jar) is the platform,
since the AARs use attributes and colours newer than Debian's framework-res.apk."""
import os
import re
import shutil
import subprocess
import sys

build = os.path.abspath(sys.argv[1])
here = os.path.dirname(os.path.abspath(__file__))
top = os.path.dirname(here)
aars = os.path.join(top, "libs", "target", "aar")
copies = os.path.join(build, "aar-res")
gen = os.path.join(build, "generated-sources", "r")
apk = os.path.join(build, "resources.ap_")

ID = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ANDROID_ATTR_FORMAT = re.compile(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")|(<attr\s+name="android:[^"]+")\s+format="[^"]*"')
MACRO = re.compile(r'<macro\s+name="([^"]+)">([^<]*)</macro>\s*')
PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>')


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def write(path, text):
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def copy_rewritten(name):
    src, dst = os.path.join(aars, name, "res"), os.path.join(copies, name)
    shutil.copytree(src, dst)
    files = [os.path.join(d, f) for d, _, fs in os.walk(dst) for f in fs if f.endswith(".xml")]
    macros = {}
    for path in files:
        text = read(path)
        if "<macro" in text:
            macros.update((m.group(1), m.group(2).strip()) for m in MACRO.finditer(text))
            text = MACRO.sub("", text)
        text = ID.sub(r'<item type="id" name="\1"/>', text)
        text = ANDROID_ATTR_FORMAT.sub(lambda m: (m.group(1) + m.group(2)) if m.group(1) else m.group(3), text)
        text = PERCENT_DIMEN.sub(r'<item name="\1" type="dimen">\2</item>', text)
        if os.sep + "layout" in path:
            text = text.replace('"@id/', '"@+id/')
        write(path, text)
    if macros:
        for path in files:
            text = read(path)
            if "@macro/" in text:
                write(path, re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text))
    return dst


def package_of(name):
    return re.search(r'package="([^"]+)"', read(os.path.join(aars, name, "AndroidManifest.xml"))).group(1)


names = sorted(n for n in os.listdir(aars) if os.path.exists(os.path.join(aars, n, "AndroidManifest.xml")))
shutil.rmtree(copies, ignore_errors=True)
res_dirs = [copy_rewritten(n) for n in names if os.path.isdir(os.path.join(aars, n, "res"))]
packages = sorted({package_of(n) for n in names} | {"com.app.extension"})
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "--extra-packages", ":".join(packages),
       "-M", os.path.join(top, "src", "main", "AndroidManifest.xml"),
       "-S", os.path.join(top, "src", "main", "res")]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["-I", os.path.join(build, "android-all-14.jar"), "-J", gen, "-F", apk]
if subprocess.call(cmd):
    sys.exit("aapt failed: see its errors above")

config = os.path.join(build, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
write(os.path.join(config, "test_config.properties"),
      "android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.app.appmanager\n"
      % (apk, os.path.join(top, "src", "main", "AndroidManifest.xml")))
