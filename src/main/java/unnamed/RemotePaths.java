/*
 * Slash-separated path helpers for a remote tree, most built on normalize, which turns any input
 * into an absolute path with no empty, "." or ".." segments. resolve and resolveAll append names
 * after checkRemoteName rejects unsupported ones. baseName, parentOf and relativize split or
 * compare normalized paths, so differently written inputs give the same results.
 */
package unnamed;

import java.util.List;
import java.util.ArrayDeque;

public final class RemotePaths {
    public static final RemotePaths instance = new RemotePaths();

    public static String resolve(String parent, String name) {
        parent.getClass();
        name.getClass();
        checkRemoteName(name);
        String normalized = normalize(parent);
        // The root needs no extra separator: resolve("/", "a") gives "/a", while resolve("x/",
        // "a") gives "/x/a".
        if (normalized.equals("/")) {
            return "/".concat(name);
        }
        return Strings.concat(normalized, "/", name);
    }

    public static String baseName(String path) {
        path.getClass();
        String normalized = normalize(path);
        if (normalized.equals("/")) {
            return "/";
        }
        // A normalized non-root path always holds a '/', so "/a/b" yields "b".
        return StringSplitKt.substringAfterLast(normalized, '/', normalized);
    }

    // Collapses empty, "." and ".." segments into an absolute path.
    public static String normalize(String path) {
        path.getClass();
        ArrayDeque segments = new ArrayDeque();
        for (String segment : (List<String>) StringSplitKt.split(path, new char[]{'/'}, 0, 6)) {
            int hashCode = segment.hashCode();
            // The hash test only picks which equals check runs; equals decides, so a different
            // string with the same hash is still kept.
            if (hashCode != 0) {
                if (hashCode != 46) {
                    if (hashCode == 1472 && segment.equals("..")) {
                        // A ".." at the root is dropped, so "/../a" normalizes to "/a", and
                        // "a/./b/../c//" gives "/a/c".
                        if (!segments.isEmpty()) {
                            segments.removeLast();
                        }
                        continue;
                    }
                } else if (segment.equals(".")) {
                    continue;
                }
            } else if (segment.equals("")) {
                continue;
            }
            segments.addLast(segment);
        }
        if (segments.isEmpty()) {
            return "/";
        }
        return CollectionUtils.joinToString(segments, "/", "/", null, null, 60);
    }

    public static String parentOf(String path) {
        path.getClass();
        String normalized = normalize(path);
        if (!normalized.equals("/")) {
            int lastSlash = StringSplitKt.lastIndexOf(normalized, '/', 0, 6);
            // A top-level path such as "/a" has its slash at index 0, so it falls through to "/",
            // as the root itself does.
            if (lastSlash > 0) {
                return normalized.substring(0, lastSlash);
            }
        }
        return "/";
    }

    public static String relativize(String root, String path) {
        root.getClass();
        path.getClass();
        String normalizedRoot = normalize(root);
        String normalizedPath = normalize(path);
        if (normalizedRoot.equals(normalizedPath)) {
            return "";
        }
        String prefix = "/";
        if (!normalizedRoot.equals("/")) {
            prefix = normalizedRoot.concat("/");
        }
        // The trailing slash stops matches inside a name: root "/x" accepts "/x/y/z" as "y/z" but
        // rejects "/xy".
        if (NumberStringsKt.startsWith(normalizedPath, prefix, false)) {
            return StringSplitKt.removePrefix(normalizedPath, prefix);
        }
        Preconditions2.fail("Path is outside the transfer root");
        return null;
    }

    /** The same check as checkRemoteName, under the name the directory walk calls. */
    public static void checkName(String name) {
        checkRemoteName(name);
    }

    public static void checkRemoteName(String name) {
        name.getClass();
        if (name.length() > 0) {
            if (!name.equals(".") && !name.equals("..")) {
                for (int i = 0; i < name.length(); i++) {
                    char charAt = name.charAt(i);
                    // The first such character reports the failure once and ends the scan.
                    if (charAt == '/' || charAt == '\n' || charAt == '\r' || charAt == '\0') {
                        Preconditions2.fail("Remote name contains unsupported characters");
                        break;
                    }
                }
                return;
            }
            Preconditions2.fail("Remote name is not a file");
            return;
        }
        Preconditions2.fail("Remote name is empty");
    }

    public static String resolveAll(String base, String relative) {
        base.getClass();
        relative.getClass();
        String current = normalize(base);
        for (String segment : (List<String>) StringSplitKt.split(relative, new char[]{'/'}, 0, 6)) {
            // Empty pieces from repeated or edge slashes are skipped. Other pieces, including "."
            // and "..", go through resolve and its name check, so resolveAll("/a", "b//c") gives
            // "/a/b/c".
            if (segment.length() > 0) {
                current = resolve(current, segment);
            }
        }
        return current;
    }
}
