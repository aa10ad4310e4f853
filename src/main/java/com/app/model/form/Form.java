package com.app.model.form;

import java.io.Serializable;

/**
 * Parameter object passed between screens as the "param" extra.
 */
public class Form implements Serializable {

    public Form() {
    }
}
