#!/usr/bin/env python3
"""Android build step, run by Maven at generate-sources (see pom.xml).

Stages the sources that are in the build into target/src, unpacks the AAR dependencies (their
classes onto the class paths, their res/ for aapt), links the app's resources with Debian's aapt
against framework-res.apk, writes R for the app and for each library that reads its own R, and
writes the test config from which Robolectric loads the resources package.

Arguments: framework-res.apk, then the paths under src/main/java that are not in the build yet.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = sys.argv[1]
NOT_IN_BUILD = " ".join(sys.argv[2:]).split()
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
CLASSES, TEST_CLASSES = os.path.join(T, "classes"), os.path.join(T, "android-test")
GEN = os.path.join(T, "generated-sources", "r")


def stage_sources():
    src = os.path.join(T, "src")
    shutil.rmtree(src, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, "src", "main", "java"), src)
    for path in NOT_IN_BUILD:
        full = os.path.join(src, path)
        if os.path.isdir(full):
            shutil.rmtree(full)
        elif os.path.exists(full):
            os.remove(full)


def read_list(name):
    path = os.path.join(T, name)
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


def unpack(aar, classes_dir):
    """Unzips an AAR once; puts classes.jar and libs/*.jar into classes_dir; returns its folder."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(T, "aars", name)
    if not os.path.exists(os.path.join(out, ".done")):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir, [n for n in z.namelist()
                                            if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
        open(os.path.join(out, ".done"), "w").close()
    return out


def fix_res(src, dst):
    """Copies an AAR's res/ in a form that aapt 1 links against API 29."""
    shutil.rmtree(dst, ignore_errors=True)
    for folder in os.listdir(src):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder))
        for f in os.listdir(os.path.join(src, folder)):
            data = open(os.path.join(src, folder, f), "rb").read()
            if folder.startswith("values") and f.endswith(".xml"):
                text = data.decode("utf-8")
                text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
                text = re.sub(r"<id name=\"([^\"]+)\">[^<]*</id>", r'<item type="id" name="\1"/>', text)
                text = re.sub(r"(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", r"\1", text)
                text = re.sub(r"<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", r"<attr \1", text)
                text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                              r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
                data = text.encode("utf-8")
            elif folder.startswith("layout") and f.endswith(".xml"):
                data = data.replace(b'"@id/', b'"@+id/')
            open(os.path.join(dst, folder, f), "wb").write(data)


def read_symbols(path):
    """R.txt lines keyed by (type, name)."""
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, merged):
    types = {}
    for key in names:
        if key in merged:
            types.setdefault(key[0], []).append(key)
    out = ["package %s;" % package, "", "public final class R {"]
    for t in sorted(types):
        out.append("  public static final class %s {" % t)
        for key in sorted(types[t]):
            kind, value = merged[key]
            value = value.replace("{", "{ ").replace("}", " }") if kind == "int[]" else value
            out.append("    public static final %s %s = %s;" % (kind, key[1], value))
        out.append("  }")
    out.append("}")
    folder = os.path.join(GEN, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w").write("\n".join(out) + "\n")


def navigation_symbols(merged):
    """aapt 1 knows no navigation resource type: the graphs are xml resources (res/xml files whose
    root is <navigation>), and R.navigation.x gets the value of R.xml.x."""
    symbols = {}
    folder = os.path.join(ROOT, "src", "main", "res", "xml")
    for f in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        name = f[:-len(".xml")]
        text = open(os.path.join(folder, f), encoding="utf-8").read()
        if f.endswith(".xml") and re.search(r"^\s*<navigation\b", re.sub(r"<\?.*?\?>|<!--.*?-->", "", text, flags=re.S)):
            symbols[("navigation", name)] = merged[("xml", name)]
    return symbols


def add_navigation_class(r_java, merged):
    """Adds the navigation inner class to the app's R.java written by aapt."""
    fields = ["    public static final int %s=%s;" % (key[1], merged[key][1])
              for key in sorted(merged) if key[0] == "navigation"]
    text = open(r_java).read()
    end = text.rstrip().rfind("}")
    text = text[:end] + "    public static final class navigation {\n" + "\n".join(fields) + "\n    }\n}\n"
    open(r_java, "w").write(text)


def packages_reading_own_r():
    """Packages (other than the app's) with a source file that names R unqualified and imports no R:
    app.graphql.ResourceIds, for one. Each gets an R with the app's resources."""
    packages = set()
    for folder, _, files in os.walk(os.path.join(T, "src")):
        for f in files:
            if not f.endswith((".java", ".kt")):
                continue
            text = open(os.path.join(folder, f), encoding="utf-8").read()
            package = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
            if (package and package.group(1) != "com.gartalor"
                    and re.search(r"(?<![\w.])R\.[a-z]+\.\w", text)
                    and not re.search(r"^\s*import\s+[\w.]+\.R\b", text, re.M)):
                packages.add(package.group(1))
    return sorted(packages)


def main():
    stage_sources()
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(TEST_CLASSES, exist_ok=True)
    aars = read_list("aars.txt")
    test_aars = [a for a in read_list("test-aars.txt") if a not in aars]
    res_dirs, libraries = [os.path.join(ROOT, "src", "main", "res")], []
    for aar in aars:
        folder = unpack(aar, CLASSES)
        manifest = open(os.path.join(folder, "AndroidManifest.xml")).read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.isdir(os.path.join(folder, "res")) and os.listdir(os.path.join(folder, "res")):
            fixed = os.path.join(T, "aar-res", os.path.basename(folder))
            fix_res(os.path.join(folder, "res"), fixed)
            res_dirs.append(fixed)
        if os.path.exists(os.path.join(folder, "R.txt")) and os.path.getsize(os.path.join(folder, "R.txt")):
            libraries.append((package, os.path.join(folder, "R.txt")))
    for aar in test_aars:
        unpack(aar, TEST_CLASSES)

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    symbols_dir = os.path.join(T, "r-txt")
    os.makedirs(symbols_dir, exist_ok=True)
    apk = os.path.join(T, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", GEN, "-F", apk, "--output-text-symbols", symbols_dir]
    for d in res_dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)
    merged = read_symbols(os.path.join(symbols_dir, "R.txt"))
    merged.update(navigation_symbols(merged))
    add_navigation_class(os.path.join(GEN, "com", "gartalor", "R.java"), merged)
    for package, rtxt in libraries:
        if package != "com.gartalor":
            write_r(package, read_symbols(rtxt).keys(), merged)
    for package in packages_reading_own_r():
        write_r(package, merged.keys(), merged)

    config = os.path.join(TEST_CLASSES, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write("android_resource_apk=%s\n" % apk)


main()
