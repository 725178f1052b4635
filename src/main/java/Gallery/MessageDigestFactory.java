/*
 * Glide pool factory that builds a new SHA-256 MessageDigest, wrapped in a PoolableDigest, on each
 * create call.
 */
package Gallery;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MessageDigestFactory implements FactoryPools.Factory {
   @Override
   public final Object create() {
       try {
           MessageDigest digest = MessageDigest.getInstance("SHA-256");
           return new PoolableDigest(digest);
       } catch (NoSuchAlgorithmException e) {
           // A missing SHA-256 provider is rethrown unchecked.
           throw new RuntimeException(e);
       }
   }
}
