/*
 * Forms a tree of templates: each folder has a name, child folders of the same type and a list of
 * Template objects, all mapped to JSON by Gson annotations. Because folders nests TemplateFolder,
 * equals, hashCode and toString each descend through every subfolder and template below this one.
 * Accessors store and return lists by reference.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * TemplateFolder
 */
public class TemplateFolder {
  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  /**
   * Child folders of this same class; null means no list was given, which is distinct from an
   * empty list under equals.
   */
  public static final String SERIALIZED_NAME_FOLDERS = "folders";
  @SerializedName(SERIALIZED_NAME_FOLDERS)
  private List<TemplateFolder> folders;

  public static final String SERIALIZED_NAME_TEMPLATES = "templates";
  @SerializedName(SERIALIZED_NAME_TEMPLATES)
  private List<Template> templates;

  public TemplateFolder() {
  }

  public TemplateFolder name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public TemplateFolder folders(List<TemplateFolder> folders) {
    this.folders = folders;
    return this;
  }

  public List<TemplateFolder> getFolders() {
    return folders;
  }

  public void setFolders(List<TemplateFolder> folders) {
    this.folders = folders;
  }

  public TemplateFolder templates(List<Template> templates) {
    this.templates = templates;
    return this;
  }

  public List<Template> getTemplates() {
    return templates;
  }

  public void setTemplates(List<Template> templates) {
    this.templates = templates;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Requires the exact class, then compares name, folders and templates with Objects.equals; the
    // lists compare element by element, recursing into each child folder.
    TemplateFolder templateFolder = (TemplateFolder) o;
    return Objects.equals(this.name, templateFolder.name) &&
        Objects.equals(this.folders, templateFolder.folders) &&
        Objects.equals(this.templates, templateFolder.templates);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, folders, templates);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TemplateFolder {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    folders: ").append(toIndentedString(folders)).append("\n");
    sb.append("    templates: ").append(toIndentedString(templates)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Every level of nesting adds four spaces, because a child's already-indented text gets four
   * more after each newline; for example, a grandchild folder's fields end up twelve spaces in.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
