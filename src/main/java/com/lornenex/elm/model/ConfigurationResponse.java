/*
 * Holds a map client's configuration as a Gson-mapped bean. Each private field is bound to a JSON
 * key through the SERIALIZED_NAME_ constant above it, and nested values are other model types such
 * as Basemap, Layer, Scalebar and Exporter. Every property can be assigned by a fluent method that
 * returns this for chaining or by a plain setter, and the two lists can also be extended by an
 * add…Item method. No method validates or copies its argument, so the object shares whatever it is
 * given and hands out its own references. equals, hashCode and toString all walk the same
 * seventeen fields in the same order.
 */
package com.lornenex.elm.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Describes the requested config
 */
public class ConfigurationResponse  {
  /**
   * The constant is the exact JSON key Gson reads and writes for the field below. Changing its
   * text changes which key matches; the Java field name plays no part.
   */
  public static final String SERIALIZED_NAME_MAP_DIV = "MapDiv";
  @SerializedName(SERIALIZED_NAME_MAP_DIV)
  private String mapDiv;

  public static final String SERIALIZED_NAME_TOC_DIV = "TocDiv";
  @SerializedName(SERIALIZED_NAME_TOC_DIV)
  private String tocDiv;

  public static final String SERIALIZED_NAME_WEB_MAP_OPTIONS = "WebMapOptions";
  @SerializedName(SERIALIZED_NAME_WEB_MAP_OPTIONS)
  private WebMapOptions webMapOptions;

  public static final String SERIALIZED_NAME_MAP_ID = "MapId";
  @SerializedName(SERIALIZED_NAME_MAP_ID)
  private String mapId;

  /**
   * This is a boxed Integer, so a key absent from the JSON leaves it null rather than 0, and
   * callers that unbox it must handle that case.
   */
  public static final String SERIALIZED_NAME_SELECT_CLICK_TOLERANCE_PX = "SelectClickTolerancePx";
  @SerializedName(SERIALIZED_NAME_SELECT_CLICK_TOLERANCE_PX)
  private Integer selectClickTolerancePx;

  /**
   * The field starts as an empty list, so a new instance or a JSON document without the key yields
   * an empty list. An explicit JSON null, or a setter call with null, replaces it with null.
   */
  public static final String SERIALIZED_NAME_BASEMAPS = "Basemaps";
  @SerializedName(SERIALIZED_NAME_BASEMAPS)
  private List<Basemap> basemaps = new ArrayList<>();

  public static final String SERIALIZED_NAME_SCALEBAR = "Scalebar";
  @SerializedName(SERIALIZED_NAME_SCALEBAR)
  private Scalebar scalebar;

  public static final String SERIALIZED_NAME_AREAS_GRAPHICS_LAYER = "AreasGraphicsLayer";
  @SerializedName(SERIALIZED_NAME_AREAS_GRAPHICS_LAYER)
  private AreasGraphicsLayer areasGraphicsLayer;

  /**
   * The URL is kept as a plain String, and nothing here checks that it parses as a URL.
   */
  public static final String SERIALIZED_NAME_GEOMETRY_SERVICE_URL = "GeometryServiceUrl";
  @SerializedName(SERIALIZED_NAME_GEOMETRY_SERVICE_URL)
  private String geometryServiceUrl;

  public static final String SERIALIZED_NAME_CUSTOMER_EXTENT = "CustomerExtent";
  @SerializedName(SERIALIZED_NAME_CUSTOMER_EXTENT)
  private CustomerExtent customerExtent;

  public static final String SERIALIZED_NAME_CUSTOMER_BOUNDARY_LAYER_NAME = "CustomerBoundaryLayerName";
  @SerializedName(SERIALIZED_NAME_CUSTOMER_BOUNDARY_LAYER_NAME)
  private String customerBoundaryLayerName;

  public static final String SERIALIZED_NAME_CUSTOMER_BOUNDARY_SYMBOL = "CustomerBoundarySymbol";
  @SerializedName(SERIALIZED_NAME_CUSTOMER_BOUNDARY_SYMBOL)
  private Symbol customerBoundarySymbol;

  public static final String SERIALIZED_NAME_CUSTOMER_BOUNDARY_GEOMETRY = "CustomerBoundaryGeometry";
  @SerializedName(SERIALIZED_NAME_CUSTOMER_BOUNDARY_GEOMETRY)
  private CustomerBoundaryGeometry customerBoundaryGeometry;

  /**
   * Its key is the lowercase "layers", unlike the capitalised keys of the other fields, so the
   * JSON must spell it exactly that way for the list to be filled. The empty-list default behaves
   * as it does for basemaps.
   */
  public static final String SERIALIZED_NAME_LAYERS = "layers";
  @SerializedName(SERIALIZED_NAME_LAYERS)
  private List<Layer> layers = new ArrayList<>();

  public static final String SERIALIZED_NAME_UPLOADER = "Uploader";
  @SerializedName(SERIALIZED_NAME_UPLOADER)
  private Uploader uploader;

  public static final String SERIALIZED_NAME_EXPORTER = "Exporter";
  @SerializedName(SERIALIZED_NAME_EXPORTER)
  private Exporter exporter;

  public static final String SERIALIZED_NAME_SEARCH_SOURCES = "SearchSources";
  @SerializedName(SERIALIZED_NAME_SEARCH_SOURCES)
  private SearchSources searchSources;

  /**
   * Appends to the current list, first creating one if the field is null. Because basemaps(…) and
   * setBasemaps store the caller's list itself, items added here also appear in that caller's
   * list. An unmodifiable list passed in earlier makes this call throw
   * UnsupportedOperationException.
   */
  public ConfigurationResponse addBasemapsItem(Basemap basemapsItem) {
    if (this.basemaps == null) {
      this.basemaps = new ArrayList<>();
    }
    this.basemaps.add(basemapsItem);
    return this;
  }

  /**
   * Uses the same append-with-lazy-creation steps as addBasemapsItem, applied to layers.
   */
  public ConfigurationResponse addLayersItem(Layer layersItem) {
    if (this.layers == null) {
      this.layers = new ArrayList<>();
    }
    this.layers.add(layersItem);
    return this;
  }

  /**
   * Fluent counterpart of setAreasGraphicsLayer: it assigns the same field and returns this, so
   * calls such as new ConfigurationResponse().mapDiv(a).tocDiv(b) can chain. Every other property
   * follows this pattern.
   */
  public ConfigurationResponse areasGraphicsLayer(AreasGraphicsLayer areasGraphicsLayer) {
    this.areasGraphicsLayer = areasGraphicsLayer;
    return this;
  }


  /**
   * Get areasGraphicsLayer
   * @return areasGraphicsLayer
   */
  @Nonnull


  public AreasGraphicsLayer getAreasGraphicsLayer() {
    return areasGraphicsLayer;
  }

  public void setAreasGraphicsLayer(AreasGraphicsLayer areasGraphicsLayer) {
    this.areasGraphicsLayer = areasGraphicsLayer;
  }

  /**
   * Replaces the list reference outright. Passing null is allowed and makes getBasemaps return
   * null until addBasemapsItem creates a fresh list.
   */
  public ConfigurationResponse basemaps(List<Basemap> basemaps) {
    this.basemaps = basemaps;
    return this;
  }


  /**
   * Get basemaps
   * @return basemaps
   */
  @Nonnull


  public List<Basemap> getBasemaps() {
    // Returns the stored list itself, not a copy. A caller who adds to it or clears it changes
    // this object, along with its equals and hashCode results.
    return basemaps;
  }

  public void setBasemaps(List<Basemap> basemaps) {
    this.basemaps = basemaps;
  }

  public ConfigurationResponse customerBoundaryGeometry(CustomerBoundaryGeometry customerBoundaryGeometry) {
    this.customerBoundaryGeometry = customerBoundaryGeometry;
    return this;
  }


  /**
   * Get customerBoundaryGeometry
   * @return customerBoundaryGeometry
   */
  

  public CustomerBoundaryGeometry getCustomerBoundaryGeometry() {
    return customerBoundaryGeometry;
  }

  public void setCustomerBoundaryGeometry(CustomerBoundaryGeometry customerBoundaryGeometry) {
    this.customerBoundaryGeometry = customerBoundaryGeometry;
  }

  public ConfigurationResponse customerBoundaryLayerName(String customerBoundaryLayerName) {
    this.customerBoundaryLayerName = customerBoundaryLayerName;
    return this;
  }


  /**
   * Get customerBoundaryLayerName
   * @return customerBoundaryLayerName
   */
  

  public String getCustomerBoundaryLayerName() {
    return customerBoundaryLayerName;
  }

  public void setCustomerBoundaryLayerName(String customerBoundaryLayerName) {
    this.customerBoundaryLayerName = customerBoundaryLayerName;
  }

  public ConfigurationResponse customerBoundarySymbol(Symbol customerBoundarySymbol) {
    this.customerBoundarySymbol = customerBoundarySymbol;
    return this;
  }


  /**
   * Get customerBoundarySymbol
   * @return customerBoundarySymbol
   */
  

  public Symbol getCustomerBoundarySymbol() {
    return customerBoundarySymbol;
  }

  public void setCustomerBoundarySymbol(Symbol customerBoundarySymbol) {
    this.customerBoundarySymbol = customerBoundarySymbol;
  }

  public ConfigurationResponse customerExtent(CustomerExtent customerExtent) {
    this.customerExtent = customerExtent;
    return this;
  }


  /**
   * Get customerExtent
   * @return customerExtent
   */
  @Nonnull


  public CustomerExtent getCustomerExtent() {
    return customerExtent;
  }

  public void setCustomerExtent(CustomerExtent customerExtent) {
    this.customerExtent = customerExtent;
  }

  /**
   * Equality is by value over all seventeen fields, using Objects.equals so that two nulls match.
   * Lists compare element by element in order, so the same basemaps in a different order are
   * unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // a plain ConfigurationResponse, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConfigurationResponse configurationResponse = (ConfigurationResponse) o;
    // The && chain stops at the first differing field, and nested model objects are compared
    // through their own equals methods.
    return Objects.equals(this.mapDiv, configurationResponse.mapDiv) &&
        Objects.equals(this.tocDiv, configurationResponse.tocDiv) &&
        Objects.equals(this.webMapOptions, configurationResponse.webMapOptions) &&
        Objects.equals(this.mapId, configurationResponse.mapId) &&
        Objects.equals(this.selectClickTolerancePx, configurationResponse.selectClickTolerancePx) &&
        Objects.equals(this.basemaps, configurationResponse.basemaps) &&
        Objects.equals(this.scalebar, configurationResponse.scalebar) &&
        Objects.equals(this.areasGraphicsLayer, configurationResponse.areasGraphicsLayer) &&
        Objects.equals(this.geometryServiceUrl, configurationResponse.geometryServiceUrl) &&
        Objects.equals(this.customerExtent, configurationResponse.customerExtent) &&
        Objects.equals(this.customerBoundaryLayerName, configurationResponse.customerBoundaryLayerName) &&
        Objects.equals(this.customerBoundarySymbol, configurationResponse.customerBoundarySymbol) &&
        Objects.equals(this.customerBoundaryGeometry, configurationResponse.customerBoundaryGeometry) &&
        Objects.equals(this.layers, configurationResponse.layers) &&
        Objects.equals(this.uploader, configurationResponse.uploader) &&
        Objects.equals(this.exporter, configurationResponse.exporter) &&
        Objects.equals(this.searchSources, configurationResponse.searchSources);
  }

  public ConfigurationResponse exporter(Exporter exporter) {
    this.exporter = exporter;
    return this;
  }


  /**
   * Get exporter
   * @return exporter
   */
  @Nonnull


  public Exporter getExporter() {
    return exporter;
  }

  public void setExporter(Exporter exporter) {
    this.exporter = exporter;
  }

  public ConfigurationResponse geometryServiceUrl(String geometryServiceUrl) {
    this.geometryServiceUrl = geometryServiceUrl;
    return this;
  }


  /**
   * Get geometryServiceUrl
   * @return geometryServiceUrl
   */
  @Nonnull


  public String getGeometryServiceUrl() {
    return geometryServiceUrl;
  }

  public void setGeometryServiceUrl(String geometryServiceUrl) {
    this.geometryServiceUrl = geometryServiceUrl;
  }

  public ConfigurationResponse layers(List<Layer> layers) {
    this.layers = layers;
    return this;
  }

  /**
   * Get layers
   * @return layers
   */
  public List<Layer> getLayers() {
    return layers;
  }

  public void setLayers(List<Layer> layers) {
    this.layers = layers;
  }

  public ConfigurationResponse mapDiv(String mapDiv) {
    this.mapDiv = mapDiv;
    return this;
  }


  /**
   * Get mapDiv
   * @return mapDiv
   */
  @Nonnull


  public String getMapDiv() {
    return mapDiv;
  }

  public void setMapDiv(String mapDiv) {
    this.mapDiv = mapDiv;
  }

  public ConfigurationResponse mapId(String mapId) {
    this.mapId = mapId;
    return this;
  }


  /**
   * Get mapId
   * @return mapId
   */
  @Nonnull


  public String getMapId() {
    return mapId;
  }

  public void setMapId(String mapId) {
    this.mapId = mapId;
  }

  public ConfigurationResponse scalebar(Scalebar scalebar) {
    this.scalebar = scalebar;
    return this;
  }


  /**
   * Get scalebar
   * @return scalebar
   */
  @Nonnull


  public Scalebar getScalebar() {
    return scalebar;
  }

  public void setScalebar(Scalebar scalebar) {
    this.scalebar = scalebar;
  }

  public ConfigurationResponse searchSources(SearchSources searchSources) {
    this.searchSources = searchSources;
    return this;
  }


  /**
   * Get searchSources
   * @return searchSources
   */
  @Nonnull


  public SearchSources getSearchSources() {
    return searchSources;
  }

  public void setSearchSources(SearchSources searchSources) {
    this.searchSources = searchSources;
  }

  public ConfigurationResponse selectClickTolerancePx(Integer selectClickTolerancePx) {
    this.selectClickTolerancePx = selectClickTolerancePx;
    return this;
  }


  /**
   * Get selectClickTolerancePx
   * @return selectClickTolerancePx
   */
  @Nonnull


  public Integer getSelectClickTolerancePx() {
    return selectClickTolerancePx;
  }

  public void setSelectClickTolerancePx(Integer selectClickTolerancePx) {
    this.selectClickTolerancePx = selectClickTolerancePx;
  }

  public ConfigurationResponse tocDiv(String tocDiv) {
    this.tocDiv = tocDiv;
    return this;
  }


  /**
   * Get tocDiv
   * @return tocDiv
   */
  @Nonnull


  public String getTocDiv() {
    return tocDiv;
  }

  public void setTocDiv(String tocDiv) {
    this.tocDiv = tocDiv;
  }

  public ConfigurationResponse uploader(Uploader uploader) {
    this.uploader = uploader;
    return this;
  }


  /**
   * Get uploader
   * @return uploader
   */
  @Nonnull


  public Uploader getUploader() {
    return uploader;
  }

  public void setUploader(Uploader uploader) {
    this.uploader = uploader;
  }

  public ConfigurationResponse webMapOptions(WebMapOptions webMapOptions) {
    this.webMapOptions = webMapOptions;
    return this;
  }


  /**
   * Get webMapOptions
   * @return webMapOptions
   */
  @Nonnull


  public WebMapOptions getWebMapOptions() {
    return webMapOptions;
  }

  public void setWebMapOptions(WebMapOptions webMapOptions) {
    this.webMapOptions = webMapOptions;
  }


  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects get equal hashes.
    // Objects.hash treats a null element as 0, so an instance whose scalar fields are all null
    // still hashes without error.
    return Objects.hash(mapDiv, tocDiv, webMapOptions, mapId, selectClickTolerancePx, basemaps, scalebar, areasGraphicsLayer, geometryServiceUrl, customerExtent, customerBoundaryLayerName, customerBoundarySymbol, customerBoundaryGeometry, layers, uploader, exporter, searchSources);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one "name: value" line per field inside a "class
    // ConfigurationResponse {" block. Each value passes through toIndentedString so that nested
    // multi-line output sits one level deeper.
    StringBuilder sb = new StringBuilder();
    sb.append("class ConfigurationResponse {\n");
    sb.append("    mapDiv: ").append(toIndentedString(mapDiv)).append("\n");
    sb.append("    tocDiv: ").append(toIndentedString(tocDiv)).append("\n");
    sb.append("    webMapOptions: ").append(toIndentedString(webMapOptions)).append("\n");
    sb.append("    mapId: ").append(toIndentedString(mapId)).append("\n");
    sb.append("    selectClickTolerancePx: ").append(toIndentedString(selectClickTolerancePx)).append("\n");
    sb.append("    basemaps: ").append(toIndentedString(basemaps)).append("\n");
    sb.append("    scalebar: ").append(toIndentedString(scalebar)).append("\n");
    sb.append("    areasGraphicsLayer: ").append(toIndentedString(areasGraphicsLayer)).append("\n");
    sb.append("    geometryServiceUrl: ").append(toIndentedString(geometryServiceUrl)).append("\n");
    sb.append("    customerExtent: ").append(toIndentedString(customerExtent)).append("\n");
    sb.append("    customerBoundaryLayerName: ").append(toIndentedString(customerBoundaryLayerName)).append("\n");
    sb.append("    customerBoundarySymbol: ").append(toIndentedString(customerBoundarySymbol)).append("\n");
    sb.append("    customerBoundaryGeometry: ").append(toIndentedString(customerBoundaryGeometry)).append("\n");
    sb.append("    layers: ").append(toIndentedString(layers)).append("\n");
    sb.append("    uploader: ").append(toIndentedString(uploader)).append("\n");
    sb.append("    exporter: ").append(toIndentedString(exporter)).append("\n");
    sb.append("    searchSources: ").append(toIndentedString(searchSources)).append("\n");
    sb.append("}");
    // The closing brace carries no trailing newline, so when this text is nested inside a parent,
    // the parent's indenting adds no dangling indented blank line after it.
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of raising a NullPointerException from calling
    // toString on it.
    if (o == null) {
      return "null";
    }
    // Inserting four spaces after every newline indents each line except the first. For example,
    // the text "A\nB\nC" becomes "A\n    B\n    C", which lines nested fields up under the
    // parent's field name.
    return o.toString().replace("\n", "\n    ");
  }

}
