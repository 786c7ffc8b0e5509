package com.lornenex.walnut;

import java.util.Map;

/**
 * Representing a Server configuration.
 */
public class ServerConfiguration {


/**
*
 * A URL to the target host. <p> A URL to the target host. It has to be provided when this
 * ServerConfiguration is created.
 */
  public  String URL;

/**
*
 * A description of the target host. <p> A description of the target host.
 */
  public  String description;

/**
*
 * A map between a variable name and its value. The value is used for substitution in the server's
 * URL template.
 */
  public  Map<String, ServerVariable> variables;

/**
*
 * Format URL template using given variables.
 * @param variables A map between a variable name and its value.
 * @return Formatted URL.
 */
  public String URL( Map<String, String> variables)
  {
    String url = this.URL;

    // go through variables and replace placeholders
    for ( Map.Entry<String, ServerVariable> variable: this.variables.entrySet()) {
      String name = variable.getKey();
      ServerVariable serverVariable = variable.getValue();
      String value = serverVariable.defaultValue;

      if (variables != null && variables.containsKey(name)) {
        value = variables.get(name);
        // Only caller-supplied values are checked against enumValues; defaults are not. An empty
        // enumValues accepts any value. A caller key with no matching ServerVariable is ignored.
        if (serverVariable.enumValues.size() > 0 && !serverVariable.enumValues.contains(value))
        {
          throw new IllegalArgumentException("The variable " + name + " in the server URL has invalid value " + value + ".");
        }
      }
      // Replaces every occurrence: "{region}.api/{region}" with region "eu" gives "eu.api/eu". A
      // null value throws NullPointerException.
      url = url.replace("{" + name + "}", value);
    }

    return url;
  }

/**
*
 * Format URL template using default server variables.
 * @return Formatted URL.
 */
  public String URL() {
    // Null means every placeholder takes its ServerVariable default.
    return URL(null);
  }



  /**
   * Constructor.
*
   * Constructor with the host definition and its variables.
   * @param URL A URL to the target host.
   * @param description A description of the target host.
   * @param variables A map between a variable name and its value. The value is used for substitution
   * in the server's URL template.
   */
  public ServerConfiguration( String URL,  String description,  Map<String, ServerVariable> variables) {
    this.URL = URL;
    this.description = description;
    this.variables = variables;
  }
}
