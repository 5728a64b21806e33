#!/usr/bin/env python3
"""Lays out what the app module compiles: src/main/java and the stand-ins in stubs/*/src/main/java,
less the files that build/excluded.txt leaves out of the build (each line: a path or glob relative
to the repository root, then '#' and the reason). kotlinc has no excludes, so the kept files are
hard-linked into target/app-src. Usage: prepare_sources.py <repo root> <app target dir> [exclusion list]"""
import fnmatch, glob, os, shutil, sys

root, target = sys.argv[1:3]
patterns = []
listing = sys.argv[3] if len(sys.argv) > 3 else os.path.join(root, "build/excluded.txt")
for line in open(listing, encoding="utf-8"):
    path = line.split("#")[0].strip()
    if path:
        patterns.append(path)
dest = os.path.join(target, "app-src")
shutil.rmtree(dest, ignore_errors=True)
kept = 0
for src in [os.path.join(root, "src/main/java")] + sorted(glob.glob(os.path.join(root, "stubs/*/src/main/java"))):
    for dirpath, _, names in os.walk(src):
        for n in names:
            if not n.endswith((".kt", ".java")):
                continue
            full = os.path.join(dirpath, n)
            rel = os.path.relpath(full, root)
            if any(fnmatch.fnmatchcase(rel, p) or rel.startswith(p.rstrip("/") + "/") for p in patterns):
                continue
            out = os.path.join(dest, os.path.relpath(full, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            try:
                os.link(full, out)
            except OSError:
                shutil.copy(full, out)
            kept += 1
print(f"prepare_sources: {kept} files in the build")
