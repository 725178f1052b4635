package Gallery;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The Gson type of the list of selected paths handed to the copy and move screen as JSON.
 */
public final class FileListTypeToken extends TypeToken<ArrayList<String>> {
}
