// Stand-in for Alembic's ForgeEvents; the data has no conditions.
package foundry.alembic;

public final class ForgeEvents {
    private ForgeEvents() {}

    public static Object getCurrentContext() {
        return null;
    }
}
