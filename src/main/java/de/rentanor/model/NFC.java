/*
 * Empty model class with no fields, methods or state.
 */
package de.rentanor.model;

public class NFC {

}
