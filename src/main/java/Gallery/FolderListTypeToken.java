package Gallery;

import com.brilevia.gallery.model.ClubModel_Image;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The Gson type of the pinned-folder list kept in tbl_setting id "3".
 */
public final class FolderListTypeToken extends TypeToken<ArrayList<ClubModel_Image>> {
    public final Object owner;

    public FolderListTypeToken(Object owner) {
        this.owner = owner;
    }
}
