"""Unpacks the AARs that copy-dependencies put in TARGET/aars: each classes.jar (and libs/*.jar) into
TARGET/classes, and its res/ and AndroidManifest.xml into TARGET/aar/NAME/ for the resource step."""
import io
import os
import sys
import zipfile

target = sys.argv[1]
classes = os.path.join(target, "classes")
for name in sorted(os.listdir(os.path.join(target, "aars"))):
    out = os.path.join(target, "aar", name[:-4])
    if os.path.exists(out):
        continue
    with zipfile.ZipFile(os.path.join(target, "aars", name)) as aar:
        for entry in aar.namelist():
            if entry.startswith("res/") or entry == "AndroidManifest.xml":
                aar.extract(entry, out)
            elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    jar.extractall(classes, [e for e in jar.namelist() if not e.startswith("META-INF/MANIFEST")])
    os.makedirs(out, exist_ok=True)
