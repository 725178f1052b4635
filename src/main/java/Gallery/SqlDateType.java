/*
 * Gson date type whose deserialize copies the parsed Date's millisecond time into a new
 * java.sql.Date.
 */
package Gallery;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.util.Date;

public final class SqlDateType extends DefaultDateTypeAdapter.DateType {
  public SqlDateType(Class clazz) {
    super(clazz);
  }

  @Override
  public final Date deserialize(Date date) {
    return new java.sql.Date(date.getTime());
  }
}
