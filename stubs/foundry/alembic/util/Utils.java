// Stand-in for Alembic's Utils.
package foundry.alembic.util;

import com.google.gson.Gson;

public final class Utils {
    public static final Gson GSON = new Gson();

    private Utils() {}
}
