/*
 * Computes the path from a base to a target after normalizing both, through a singleton reached as
 * INSTANCE. It builds on Path.relativize and adds two rules. Leading PARENT_PATH elements of the
 * base must be matched one for one by the target, or the call throws IllegalArgumentException.
 * When the base equals EMPTY_PATH and the target differs from it, the normalized target is
 * returned unchanged; otherwise the relativized path is returned, re-parsed without its leading
 * separator when TextAffixes.hasAffix reports one.
 */
package com.app.resources;

import java.nio.file.FileSystem;
import java.nio.file.Path;
import java.nio.file.Paths;

@ClassMetadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/fiepfqg/dcifg/xkhmrkl/rq;", "", "Ljava/nio/file/Path;", "path", "base", "b", "(Ljava/nio/file/Path;Ljava/nio/file/Path;)Ljava/nio/file/Path;", "kotlin.jvm.PlatformType", "y", "Ljava/nio/file/Path;", "parentPath", "emptyPath", "<init>", "()V", "kotlin-stdlib-jdk7"}, k = 1, mv = {1, 5, 1})
public final class RelativePathHelper {
    @NeverNull
    public static final RelativePathHelper INSTANCE;
    private static final Path EMPTY_PATH;
    private static final Path PARENT_PATH;

    static {
        RelativePathHelper instance = new RelativePathHelper();
        INSTANCE = instance;
        // A path with a single empty name, used to detect an empty base after normalization.
        Path emptyPath = Paths.get("", new String[0]);
        EMPTY_PATH = emptyPath;
        Path parentPath = Paths.get(StringResolver.resolve(""), new String[0]);
        PARENT_PATH = parentPath;
    }

    private RelativePathHelper() {
    }

    @NeverNull
    public final Path relativize(@NeverNull Path path, @NeverNull Path base) {
        RuntimeChecks.checkParameterNotNull(path, StringResolver.resolve(""));
        RuntimeChecks.checkParameterNotNull(base, StringResolver.resolve(""));
        Path normalizedBase = base.normalize();
        Path normalizedPath = path.normalize();
        // relativize runs before the parent check, so it can throw IllegalArgumentException on its
        // own, for example when one path is absolute and the other relative.
        Path relative = normalizedBase.relativize(normalizedPath);
        RuntimeChecks.checkValueNotNull(normalizedBase, StringResolver.resolve(""));
        int nameCount = normalizedBase.getNameCount();
        RuntimeChecks.checkValueNotNull(normalizedPath, StringResolver.resolve(""));
        // Bounding by the shorter name count keeps both getName calls in range.
        int min = Math.min(nameCount, normalizedPath.getNameCount());
        // Each leading parent element of the base must be matched by the path.
        for (int i = 0; i < min; i++) {
            Path name = normalizedBase.getName(i);
            Path parentPath = PARENT_PATH;
            if (!RuntimeChecks.areEqual(name, parentPath)) {
                // The check ends at the first base element that isn't PARENT_PATH: a base of
                // PARENT_PATH then x with a target starting y throws at i = 0, while a base
                // starting with x skips the check.
                break;
            }
            if (!RuntimeChecks.areEqual(normalizedPath.getName(i), parentPath)) {
                throw new IllegalArgumentException(StringResolver.resolve(""));
            }
        }
        // The only case that skips this block is an empty base paired with a different target,
        // which then comes back as its normalized form.
        if (RuntimeChecks.areEqual(normalizedPath, normalizedBase) || !RuntimeChecks.areEqual(normalizedBase, EMPTY_PATH)) {
            String relativeText = relative.toString();
            RuntimeChecks.checkValueNotNull(relative, StringResolver.resolve(""));
            FileSystem fileSystem = relative.getFileSystem();
            RuntimeChecks.checkValueNotNull(fileSystem, StringResolver.resolve(""));
            String separator = fileSystem.getSeparator();
            RuntimeChecks.checkValueNotNull(separator, StringResolver.resolve(""));
            if (TextAffixes.hasAffix(relativeText, separator, false, 2, null)) {
                FileSystem targetFileSystem = relative.getFileSystem();
                FileSystem separatorFileSystem = relative.getFileSystem();
                RuntimeChecks.checkValueNotNull(separatorFileSystem, StringResolver.resolve(""));
                // The text is cut by the separator's length and parsed again on the same file
                // system, so the result keeps that file system's rules.
                relative = targetFileSystem.getPath(TextSlices.cut(relativeText, separatorFileSystem.getSeparator().length()), new String[0]);
            }
            normalizedPath = relative;
        }
        // At this point the result is either the adjusted relative path or the normalized target.
        RuntimeChecks.checkValueNotNull(normalizedPath, StringResolver.resolve(""));
        return normalizedPath;
    }
}
