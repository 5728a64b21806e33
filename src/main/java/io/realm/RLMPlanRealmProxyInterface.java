/*
 * Realm accessor pairs for a plan: a string id with a primitive long id_int, string links to
 * project, folder and floor, a name, file and zipfile strings, and numeric status, page and
 * baseline direction fields. The primitive int and long fields cannot be null and default to 0.
 */
package io.realm;

public interface RLMPlanRealmProxyInterface {
    public String realmGet$id();
    public long realmGet$id_int();
    public String realmGet$project_id();
    public String realmGet$folder_id();
    public String realmGet$floor_id();
    public String realmGet$name();
    public String realmGet$file();
    public String realmGet$zipfile();
    /**
     * status is a plain int, so its meaning rests on whatever values the code storing it uses.
     */
    public int realmGet$status();
    public String realmGet$x_baseline();
    /**
     * Each baseline is a string paired with a primitive int direction, which is set through its
     * own accessor, apart from the string.
     */
    public int realmGet$x_baseline_direction();
    public String realmGet$y_baseline();
    public int realmGet$y_baseline_direction();
    public String realmGet$ruler_baseline();
    /**
     * page is a primitive int, never null.
     */
    public int realmGet$page();
    public void realmSet$id(String id);
    public void realmSet$id_int(long id_int);
    public void realmSet$project_id(String project_id);
    public void realmSet$folder_id(String folder_id);
    public void realmSet$floor_id(String floor_id);
    public void realmSet$name(String name);
    public void realmSet$file(String file);
    public void realmSet$zipfile(String zipfile);
    public void realmSet$status(int status);
    public void realmSet$x_baseline(String x_baseline);
    public void realmSet$x_baseline_direction(int x_baseline_direction);
    public void realmSet$y_baseline(String y_baseline);
    public void realmSet$y_baseline_direction(int y_baseline_direction);
    public void realmSet$ruler_baseline(String ruler_baseline);
    public void realmSet$page(int page);
}
