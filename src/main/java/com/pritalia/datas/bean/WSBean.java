/*
 * Base for web-service beans, holding an id, a name, a name-match flag and a generic name. The id
 * is the identity, so equals and hashCode agree. compareIds offers a looser id test that ignores
 * braces and letter case.
 */
package com.pritalia.datas.bean;

import java.io.Serializable;

public class WSBean implements Serializable, Cloneable {
    protected String id;
    protected String name;
    protected boolean nameMatch;
    protected String genericName;

    public WSBean() {

    }

    public WSBean(String id) {
        this.id = id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public void setNameMatch(boolean nameMatch) {
        this.nameMatch = nameMatch;
    }

    public void setGenericName(String genericName) {
        this.genericName = genericName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isNameMatch() {
        return nameMatch;
    }

    public String getGenericName() {
        // Without a generic name, the plain name stands in.
        if (this.genericName == null) {
            return this.name;
        }

        return this.genericName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must be exactly the same, so a Store never equals a plain WSBean that has
        // the same id.
        if (o == null || getClass() != o.getClass()) return false;

        WSBean wsBean = (WSBean) o;

        return id != null ? id.equals(wsBean.id) : wsBean.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public boolean compareIds(String id) {
        if (this.id != null && id != null) {
            // Braces are stripped and case is ignored: "{AB-12}" matches "ab-12". If either id is
            // null the result is false.
            return this.id.replace("{", "").replace("}", "").equalsIgnoreCase(id.replace("{", "").replace("}", ""));
        } else {
            return false;
        }
    }
}
