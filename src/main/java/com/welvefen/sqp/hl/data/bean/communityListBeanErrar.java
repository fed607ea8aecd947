package com.welvefen.sqp.hl.data.bean;

// Error reply of the community list (state -2); the caller parses it but reads nothing from it.
public class communityListBeanErrar {

}
