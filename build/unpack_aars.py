#!/usr/bin/env python3
"""Unzips each AAR of target/aar-files into target/aars/<name>/ and its classes (classes.jar, libs/*.jar)
into target/classes. Usage: unpack_aars.py <android-libs target dir>"""
import os, shutil, sys, zipfile

target = sys.argv[1]
files, aars, classes = (os.path.join(target, d) for d in ("aar-files", "aars", "classes"))
for d in (aars, classes):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
for name in sorted(os.listdir(files)):
    out = os.path.join(aars, name[:-4])
    with zipfile.ZipFile(os.path.join(files, name)) as z:
        z.extractall(out)
    for jar in ["classes.jar"] + ["libs/" + j for j in sorted(os.listdir(os.path.join(out, "libs")))
                                  if j.endswith(".jar")] if os.path.isdir(os.path.join(out, "libs")) else ["classes.jar"]:
        path = os.path.join(out, jar)
        if not os.path.exists(path):
            continue
        with zipfile.ZipFile(path) as z:
            for entry in z.namelist():
                if entry != "META-INF/MANIFEST.MF" and not entry.endswith("/"):
                    z.extract(entry, classes)
# copy-dependencies never deletes: drop the copies so that a version change leaves no stale AAR
shutil.rmtree(files)
