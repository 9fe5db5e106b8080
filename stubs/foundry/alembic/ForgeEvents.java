// Stand-in for Alembic's ForgeEvents; the stand-in's data has no conditions.
package foundry.alembic;

public final class ForgeEvents {
    private ForgeEvents() {}

    public static Object getCurrentContext() {
        return null;
    }
}
