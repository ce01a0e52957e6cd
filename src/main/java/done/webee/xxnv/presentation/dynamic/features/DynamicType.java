/*
 * Three constants naming kinds of dynamic screen; their declaration order fixes each ordinal.
 */
package done.webee.xxnv.presentation.dynamic.features;

public enum DynamicType {
    Service,
    InRoomDining,
    Shop
}
