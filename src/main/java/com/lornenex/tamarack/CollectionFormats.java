/*
 * Wraps a list of strings whose toString passes them to StringUtil.join with a comma separator.
 */
package com.lornenex.tamarack;

import java.util.Arrays;
import java.util.List;

public class CollectionFormats {

  public static class CSVParams {

    protected List<String> params;

    public CSVParams(List<String> params) {
      this.params = params;
    }

    /**
     * Arrays.asList gives a fixed-size view of the array, so adding to getParams fails.
     */
    public CSVParams(String... params) {
      this.params = Arrays.asList(params);
    }

    public List<String> getParams() {
      return params;
    }

    @Override
    public String toString() {
      return StringUtil.join(params, ",");
    }
  }
}
