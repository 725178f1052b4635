/*
 * Holds two MapSchema singletons built once at class initialization: the full one is created by
 * reflection from a class looked up by name, the lite one directly.
 */
package Gallery;

public final class SchemaRegistry {
    private static final MapSchema FULL_SCHEMA = loadSchemaForFullRuntime();
    private static final MapSchema LITE_SCHEMA = new LiteMapSchema();

    public static MapSchema full() {
        return FULL_SCHEMA;
    }

    public static MapSchema lite() {
        return LITE_SCHEMA;
    }

    private static MapSchema loadSchemaForFullRuntime() {
        try {
            return (MapSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
