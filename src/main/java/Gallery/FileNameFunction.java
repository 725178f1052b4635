/*
 * Function from a Path to its file-name string, delegating to PathUtils.getFileNameString; being
 * Serializable, it can be kept inside serialized objects.
 */
package Gallery;

import java.io.Serializable;
import java.nio.file.Path;
import java.util.function.Function;

import org.apache.commons.io.file.PathUtils;

/**
 * Extracts the filename of a Path.
 */
public final class FileNameFunction implements Function<Path, String>, Serializable {

    @SuppressWarnings("resource")
    @Override
    public String apply(final Path path) {
        return PathUtils.getFileNameString(path);
    }

}
