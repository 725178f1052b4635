/*
 * Supplies new GlideEngine instances to a FactoryPools pool, building each one from the executors,
 * memory cache and pools held by an EngineBuilder.
 */
package Gallery;

import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.util.pool.FactoryPools;

public final class EngineFactory implements FactoryPools.Factory {
    public final EngineBuilder source;

    public EngineFactory(EngineBuilder engineBuilder) {
        this.source = engineBuilder;
    }

    /**
     * Each call makes a new engine, but every engine receives the same four executors, memory
     * cache, resource pool and array pool from the builder.
     */
    @Override
    public final Object create() {
        Object obj = GlideEngine.LOCK;
        EngineBuilder engineBuilder = this.source;
        GlideExecutor glideExecutor = engineBuilder.sourceExecutor;
        GlideExecutor glideExecutor2 = engineBuilder.diskCacheExecutor;
        GlideExecutor glideExecutor3 = engineBuilder.animationExecutor;
        GlideExecutor glideExecutor4 = engineBuilder.otherExecutor;
        return new GlideEngine(glideExecutor, glideExecutor2, glideExecutor3, glideExecutor4, engineBuilder.memoryCache, engineBuilder.resourcePool, engineBuilder.arrayPool);
    }
}
