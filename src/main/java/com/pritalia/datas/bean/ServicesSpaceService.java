package com.pritalia.datas.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A service of a services space with its link buttons. Serializable because it is passed in the
 * fragment arguments.
 */
public class ServicesSpaceService implements Serializable {
    private String title;
    /**
     * BoutonEspaceService is Serializable too. Putting this service in fragment arguments requires
     * that.
     */
    private List<BoutonEspaceService> buttons;

    public String getTitle() {
        return title;
    }

    public List<BoutonEspaceService> getButtons() {
        return buttons;
    }
}
